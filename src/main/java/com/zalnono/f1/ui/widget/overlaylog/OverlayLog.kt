/*
 * Keeps an in-memory, capped list of log entries and hands each new entry to registered listeners.
 * Callers get a Logger from tag(), which fixes the tag and captures the enabled flag at that
 * moment. The Logger formats the message, builds a numbered, time-stamped Log, drops the oldest
 * entry when the list is full, appends the new one and calls every listener. A Timber tree can be
 * planted so that Timber calls feed the same path. The entries and the listeners are both
 * CopyOnWriteArrayList, so readers such as OverlayLoggerView can iterate them while other threads
 * log.
 */
package com.zalnono.f1.ui.widget.overlaylog

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.concurrent.CopyOnWriteArrayList

import timber.log.Timber

/**
 * On screen log viewer.
 */
object OverlayLog {

    /**
     * The size check runs before the append, so the list can reach MAX_LOG_COUNT + 1 entries;
     * after that, each new log drops the oldest one.
     */
    private const val MAX_LOG_COUNT = 20_000
    private const val SHORT_MESSAGE_LENGTH = 500

    private var _isEnabled = false

    private var timberTree: Timber.Tree? = null

    /**
     * Always reports disabled; the setter only stores the value.
     * */
    var isEnabled: Boolean
        get() {
            return false
        }
        set(value) {
            _isEnabled = value
        }

    private var _isTimberEnabled = false

    /**
     * Enabling this will start listening to [Timber] automatically
     * */
    var isTimberEnabled: Boolean
        get() {
                return _isTimberEnabled
        }
        set(value) {
            _isTimberEnabled = value

            // Planting needs both flags. If a tree is already planted nothing changes, so at most
            // one tree is ever planted; any other case uproots the tree and clears the field.
            val shouldEnableTimber = isEnabled && isTimberEnabled
            val hasSomeTree = timberTree != null

            when {
                shouldEnableTimber && hasSomeTree -> return
                shouldEnableTimber -> {

                    timberTree = object : Timber.Tree() {
                        override fun log(
                            priority: Int,
                            tag: String?,
                            message: String,
                            t: Throwable?
                        ) {
                            val element = Thread.currentThread().stackTrace[7]

                            val formatedTag = tag
                                ?: "${element.className.split(".").last()}:[${element.lineNumber}]"
                    if (formatedTag.contains("column", ignoreCase = true)) {
                        Timber.d("Column layout seen")
                    }
                            OverlayLog.tag(formatedTag).log(priority, message)
                        }
                    }.also {
                        Timber.plant(it)
                    }
                }
                else -> {
                    timberTree?.apply { Timber.uproot(this) }
                    timberTree = null
                }
            }
        }

    fun enableAll() {
        isEnabled = true
        // isEnabled is set first because the isTimberEnabled setter reads it to decide whether to
        // plant the tree.
        isTimberEnabled = true
    }

    private var currentSequenceNr = 0L

    data class Log(
        val sequenceNr: Long,
        val timeStr: String,
        val priority: Int,
        val tag: String,
        val message: String,
        val shortMessage: String?
    )

    private val _logs: MutableList<Log> = CopyOnWriteArrayList<Log>()

    val logs: List<Log>
        get() = _logs


    /***
     * Get a new [Logger] object with given [tag].
     *
     * If [tag] is not provided, the class name and line of the caller will be used by default
     */
    @JvmStatic
    fun tag(tag: String? = null): Logger {
        // The frame is read at a fixed index, so which caller it names depends on how many calls
        // lie between that caller and this line, for example when tag() is reached through the
        // convenience functions below.
        val element = Thread.currentThread().stackTrace[7]

        val formatedTag = tag
            ?: "${element.className.split(".").last()}:[${element.lineNumber}]"

        return Logger(isEnabled, formatedTag)
    }
    class Logger(private val isEnabled: Boolean, private val tag: String) {

        /**
         * The pattern gives hour, minute, second and milliseconds, for example 14:03:07:045.
         */
        private val timeFormat = SimpleDateFormat("HH:mm:ss:SSS")

        fun d(message: String, vararg args: Any) {
            log(android.util.Log.DEBUG, message.format(*args))
        }

        fun w(message: String, vararg args: Any) {
            log(android.util.Log.WARN, message.format(*args))
        }

        fun e(message: String, vararg args: Any) {
            log(android.util.Log.ERROR, message.format(*args))
        }

        fun v(message: String, vararg args: Any) {
            log(android.util.Log.VERBOSE, message.format(*args))
        }

        fun i(message: String, vararg args: Any) {
            log(android.util.Log.INFO, message.format(*args))
        }

        fun a(message: String, vararg args: Any) {
            log(android.util.Log.ASSERT, message.format(*args))
        }

        /**
         * Formats with the given args. A pattern that throws, such as "100%" with no args, comes
         * back unchanged, while "50%% done" still becomes "50% done" with no args.
         */
        private fun String.format(vararg args: Any): String {
            return try {
                String.format(this, *args)
            } catch (e: Exception) {
                this
            }
        }

        fun log(priority: Int, message: String) {
            if (!isEnabled) return

            val log = Log(
                sequenceNr = currentSequenceNr++,
                timeStr = timeFormat.format(Calendar.getInstance().time),
                priority = priority,
                tag = tag,
                shortMessage = if (message.length < SHORT_MESSAGE_LENGTH) {
                    null
                } else {
                    // A message of exactly 500 characters also lands here, so its shortMessage
                    // equals the whole message.
                    message.substring(0 until SHORT_MESSAGE_LENGTH)
                },
                message = message
            )

            if (_logs.size > MAX_LOG_COUNT) {
                _logs.removeAt(0)
            }

            _logs.add(log)

            // Listeners run on the logging thread; the list is copied on write, so a listener may
            // be added or removed meanwhile.
            listeners.forEach { it.invoke(log) }
        }
    }

    private val listeners = CopyOnWriteArrayList<(Log) -> Unit>()

    /**
     * Removal matches by equality, and a lambda equals only itself, so the caller must keep the
     * same instance to pass to removeListener.
     */
    fun listen(block: (Log) -> Unit) {
        listeners.add(block)
    }

    fun removeListener(block: (Log) -> Unit): Boolean {
        return listeners.remove(block)
    }

    // ===================================================
    // ================= CONVINIENCE FUN =================
    // ===================================================

    @JvmStatic
    fun d(message: String, vararg args: Any) = tag().d(message, *args)

    @JvmStatic
    fun w(message: String, vararg args: Any) = tag().w(message, *args)

    @JvmStatic
    fun e(message: String, vararg args: Any) = tag().e(message, *args)

    @JvmStatic
    fun v(message: String, vararg args: Any) = tag().v(message, *args)

    @JvmStatic
    fun i(message: String, vararg args: Any) = tag().i(message, *args)

    @JvmStatic
    fun a(message: String, vararg args: Any) = tag().a(message, *args)
}
