/*
 * Declares an empty final class whose instances hold no fields and define no behavior.
 */
package com.melvovan.salklj.eventbus;

public final class ExitLoginEventBus {
}
