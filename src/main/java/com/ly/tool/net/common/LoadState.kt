package com.ly.tool.net.common

/**
 * The state of a request, shown by the base screens as a progress dialog or a failure tip.
 */
sealed class LoadState {
    object Loading : LoadState()
    object Succeed : LoadState()
    class Fail(val msg: String) : LoadState()
}
