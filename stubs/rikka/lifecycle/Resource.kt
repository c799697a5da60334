// Stand-in for RikkaX lifecycle (dev.rikka.rikkax.lifecycle, not served): Resource and Status.
package rikka.lifecycle

enum class Status {
    SUCCESS, ERROR, LOADING
}

/** A value with the state it was produced in; error is never null (an empty Throwable when none). */
data class Resource<out T>(val status: Status, val data: T?, val error: Throwable) {

    companion object {

        @JvmStatic
        fun <T> success(data: T?): Resource<T> = Resource(Status.SUCCESS, data, Throwable())

        @JvmStatic
        fun <T> error(error: Throwable, data: T?): Resource<T> = Resource(Status.ERROR, data, error)

        @JvmStatic
        fun <T> loading(data: T?): Resource<T> = Resource(Status.LOADING, data, Throwable())
    }
}
