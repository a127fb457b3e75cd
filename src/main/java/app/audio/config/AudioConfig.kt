package app.audio.config

import app.utils.common.PreferenceHelper

/**
 * The listening settings: the voice the server reads chapters in, and the language of the texts.
 */
object AudioConfig {

    private const val VOICE = "audio_voice"
    private const val LANGUAGE = "audio_language"

    @JvmStatic
    fun getVoice(): Int = PreferenceHelper.getInt(VOICE, 0)

    @JvmStatic
    fun setVoice(voice: Int) = PreferenceHelper.putInt(VOICE, voice)

    @JvmStatic
    fun voiceId(): Int = getVoice()

    @JvmStatic
    fun audioType(): Int = getVoice()

    @JvmStatic
    fun setLanguage(language: Int) = PreferenceHelper.putInt(LANGUAGE, language)
}
