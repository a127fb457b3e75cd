/*
 * Drives chapter-by-chapter audio playback from one shared state. play fetches the chapter's
 * contents and chooses between loading, buying and offering it for sale; load then builds a fresh
 * player for its audio URL. Player callbacks, pause, resume and stop change state through
 * postState, which also updates BaseReadAloudService.pause. Two coroutine jobs on the main scope
 * tick every second, one reporting progress while playing and one counting down the timer.
 */
package com.teltavik.read.model.audio

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.lorvavan.MediaSourceFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.jeremyliao.liveeventbus.LiveEventBus
import com.solbeno.common.AudioConfig
import com.solbeno.network.AppCache
import com.solbeno.network.db.entity.BookBean
import com.solbeno.network.db.entity.BookChapter
import com.solbeno.network.model.ChapterContent
import com.solbeno.network.repository.BookRepository
import com.teltavik.read.help.ReadBookConfig
import com.teltavik.read.service.AudioPlayService
import com.teltavik.read.service.BaseReadAloudService
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Plays the audio of a book's chapters one after another, through ExoPlayer and the cached media
 * sources of MediaSourceFactory. Screens follow it through the events
 * "audioState" (0 nothing to play, 1 playing, 3 paused, 4 stopped), "audioLoading", "audioSize"
 * and "audioProgress" (milliseconds), "audioPay" (a chapter that must be bought first) and
 * "ttsDs" (seconds left on the timer).
 */
object ReadAloudManager {

    private val repository by lazy { BookRepository() }
    private val scope = MainScope()
    /**
     * Null until a chapter's audio loads and again after release; each chapter gets a new
     * instance.
     */
    private var player: ExoPlayer? = null
    /**
     * One of the listed state codes; setPlayStatus writes it without posting an event, while
     * postState also notifies.
     */
    private var status = 0
    /**
     * Position in chapters; the setters do not range-check it, so an out-of-range index makes
     * currentChapter null and play return early.
     */
    private var index = 0
    private var timerEnabled = false
    /** Playback speed, kept for the chapters that follow. */
    var speed = 1f
        private set
    private var timerJob: Job? = null
    private var progressJob: Job? = null

    var book: BookBean? = null
    val chapters = mutableListOf<BookChapter>()
    val currentChapter: BookChapter?
        get() = chapters.getOrNull(index)

    fun setBookInfo(bookInfo: BookBean) {
        book = bookInfo
    }

    fun resetIndex(index: Int) {
        this.index = index
    }

    fun setCurrentChapter(chapter: BookChapter) {
        index = chapter.chapterIndex
    }

    fun currentBook() = book

    fun currentChapter() = currentChapter

    fun playStatus() = status

    fun setPlayStatus(state: Int) {
        status = state
    }

    fun isTimerEnabled() = timerEnabled

    fun setTimerEnabled(enabled: Boolean) {
        timerEnabled = enabled
    }

    /** Length of the chapter's audio in milliseconds, 0 until it is loaded. */
    fun duration(): Long = if (status == 1 || status == 3) player?.duration?.coerceAtLeast(0L) ?: 0L else 0L

    fun progress(): Int = if (status == 1 || status == 3) player?.currentPosition?.toInt() ?: 0 else 0

    /**
     * Plays the current chapter from the start; a chapter that is neither free nor bought is
     * bought first when auto-buy is on and the coins exceed its price, else offered for sale.
     */
    fun play(context: Context) {
        // Stored before the early returns so that load and onChapterEnd, which take no context,
        // can use it later.
        appContext = context.applicationContext
        val book = book ?: return
        val chapter = currentChapter ?: return
        // Freeing the old player first keeps two chapters from playing at once and stops its
        // progress ticks.
        release()
        appContext?.let { it.startService(Intent(it, AudioPlayService::class.java)) }
        LiveEventBus.get<Boolean>("audioLoading").post(true)
        repository.getContents(scope, book, chapter).onSuccess { content ->
            if (content.is_free == 1 || content.is_pay == 1) {
                load(chapter)
            } else if (ReadBookConfig.isAutoBuy && (content.gold ?: 0) > (content.price ?: 0)) {
                // A successful purchase calls play again, which fetches the contents afresh.
                buyChapter(context)
            } else {
                LiveEventBus.get<Boolean>("audioLoading").post(false)
                postState(4)
                LiveEventBus.get<ChapterContent>("audioPay").post(content)
            }
        }.onError {
            LiveEventBus.get<Boolean>("audioLoading").post(false)
            postState(4)
        }
    }

    private fun load(chapter: BookChapter) {
        repository.getChapterAudio(scope, chapter.chapter_id).onSuccess { audio ->
            val player = ExoPlayer.Builder(appContext!!).build()
            ReadAloudManager.player = player
            player.addListener(object : Player.Listener {
                // STATE_READY can recur, for example after a seek finishes buffering; the flag
                // limits the loading, size and state events to the first time.
                private var started = false

                override fun onPlaybackStateChanged(playbackState: Int) {
                    if (playbackState == Player.STATE_ENDED) onChapterEnd()
                    if (playbackState != Player.STATE_READY || started) return
                    started = true
                    LiveEventBus.get<Boolean>("audioLoading").post(false)
                    LiveEventBus.get<Long>("audioSize").post(player.duration)
                    postState(1)
                    trackProgress()
                }

                override fun onPlayerError(error: PlaybackException) {
                    LiveEventBus.get<Boolean>("audioLoading").post(false)
                    postState(4)
                }
            })
            player.setMediaSource(MediaSourceFactory.createMediaSource(Uri.parse(audio.url), emptyMap()))
            player.setPlaybackSpeed(speed)
            player.playWhenReady = true
            player.prepare()
        }.onError {
            LiveEventBus.get<Boolean>("audioLoading").post(false)
            postState(4)
        }
    }

    /** Without a timer reading stops at the end of the chapter; with one it goes on. */
    private fun onChapterEnd() {
        progressJob?.cancel()
        // Example: with 10 chapters and the timer on, index 3 moves to 4 and plays; index 9 fails
        // 9 + 1 < 10 and reading stops with state 4.
        if (timerEnabled && index + 1 < chapters.size) {
            index++
            book?.durChapterIndex = index
            appContext?.let { play(it) }
        } else {
            postState(4)
        }
    }

    private var appContext: Context? = null

    fun pause(context: Context) {
        // Only a playing chapter can pause; any other state leaves things as they are.
        if (status != 1) return
        player?.pause()
        progressJob?.cancel()
        postState(3)
    }

    fun resume(context: Context) {
        val player = player
        // Without a paused player, resuming falls back to play, which restarts the current chapter
        // from its beginning.
        if (status != 3 || player == null) {
            play(context)
            return
        }
        player.play()
        postState(1)
        trackProgress()
    }

    fun stop(context: Context) {
        // Unlike the end of a chapter, which reports 4, stopping also ends the service and the
        // timer and reports 0.
        release()
        context.stopService(Intent(context, AudioPlayService::class.java))
        timerJob?.cancel()
        postState(0)
    }

    fun seekTo(context: Context, position: Int) {
        player?.seekTo(position.toLong())
    }

    fun setSpeed(context: Context, speed: Float) {
        this.speed = speed
        player?.setPlaybackSpeed(speed)
    }

    /** Stops reading after the given minutes; 0 cancels the timer and reports no time left. */
    fun setTimer(context: Context, minutes: Int) {
        timerJob?.cancel()
        if (minutes <= 0) return LiveEventBus.get<Int>("ttsDs").post(0)
        timerJob = scope.launch {
            // Example: 2 minutes posts 120 down to 1 at one-second steps, then 0, then pauses.
            var seconds = minutes * 60
            while (isActive && seconds > 0) {
                LiveEventBus.get<Int>("ttsDs").post(seconds)
                delay(1000)
                seconds--
            }
            // A cancel while waiting in delay ends the coroutine there, so neither this 0 nor the
            // pause below runs; setTimer with 0 posts the 0 itself.
            LiveEventBus.get<Int>("ttsDs").post(0)
            pause(context)
        }
    }

    fun changeVoice(context: Context, speakerId: Int) {
        AudioConfig.setVoice(speakerId)
        // A playing or paused chapter is played again from the start so the new voice is heard;
        // stopped playback is left alone.
        if (status == 1 || status == 3) play(context)
    }

    /** Plays the chapter at the given index. */
    fun playChapter(context: Context, chapterIndex: Int) {
        // Out-of-range requests are ignored, so prevChapter at index 0, which asks for -1, and
        // nextChapter on the last chapter do nothing.
        if (chapterIndex !in chapters.indices) return
        index = chapterIndex
        book?.durChapterIndex = index
        play(context)
    }

    fun prevChapter(context: Context) = playChapter(context, index - 1)

    fun nextChapter(context: Context) = playChapter(context, index + 1)

    fun reloadChapter(context: Context) = play(context)

    /** The pay sheet's auto-buy choice, told to the book server. */
    fun setAutoBuy(autoBuy: Boolean) {
        val value = if (autoBuy) 1 else 0
        repository.setAudioAutoPayChapter(scope, value).onSuccess { AppCache.getUser()?.is_auto_pay_chapter = value }
    }

    /** Buys the current chapter and plays it. */
    fun buyChapter(context: Context) {
        val book = book ?: return
        val chapter = currentChapter ?: return
        repository.payChapter(scope, book.book_id.toInt(), chapter.chapter_id.toInt()).onSuccess {
            LiveEventBus.get<Boolean>("audioPayChapter").post(true)
            play(context)
        }
    }

    private fun trackProgress() {
        progressJob?.cancel()
        progressJob = scope.launch {
            // The loop ends on its own once status leaves 1, and pause and release also cancel it.
            while (isActive && status == 1) {
                player?.let { LiveEventBus.get<Int>("audioProgress").post(it.currentPosition.toInt()) }
                delay(1000)
            }
        }
    }

    private fun release() {
        progressJob?.cancel()
        player?.release()
        player = null
    }

    private fun postState(state: Int) {
        status = state
        // Every state except playing marks the service as paused.
        BaseReadAloudService.pause = state != 1
        LiveEventBus.get<Int>("audioState").post(state)
    }
}
