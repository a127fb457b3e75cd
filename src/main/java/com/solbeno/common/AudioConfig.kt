package com.solbeno.common

import app.utils.common.PreferenceHelper

/**
 * The listening settings: the reading voice and the language of the audio.
 */
object AudioConfig {

    /**
     * 0 until a voice has been chosen.
     */
    @JvmStatic
    fun getVoice(): Int = PreferenceHelper.getInt("audio_voice", 0)

    /**
     * audioType reads this same value, so the voice set here is the one the server is asked for.
     */
    @JvmStatic
    fun setVoice(voiceId: Int) = PreferenceHelper.putInt("audio_voice", voiceId)

    /**
     * 1 for simplified, 2 for traditional Chinese.
     */
    @JvmStatic
    fun setLanguage(language: Int) = PreferenceHelper.putInt("audio_language", language)

    /**
     * The voice the server reads chapters in (its per parameter).
     */
    @JvmStatic
    fun audioType(): Int = getVoice()
}
