/*
 * Reads BUILD_USER from BuildConfig.JENKINS_PARAMS once, on first use, and sets one flag per group
 * name.
 */
package com.velvidex.base.business.utlis

import com.velvidex.base.BuildConfig
import org.json.JSONObject

/**
 * The build's group, from BUILD_USER in the Jenkins parameters.
 */
object GroupUtils {
    /**
     * A missing key gives an empty string, so every flag is false.
     */
    private val buildUser = JSONObject(BuildConfig.JENKINS_PARAMS).optString("BUILD_USER")

    val isG1 = buildUser == "group1"
    val isG5 = buildUser == "group5"
    val isG7 = buildUser == "group7"
    val isG10 = buildUser == "group10"
}
