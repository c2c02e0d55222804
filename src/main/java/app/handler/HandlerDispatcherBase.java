/*
 * Abstract base that places the handler dispatcher under MainCoroutineDispatcher, with a
 * constructor that ignores its marker argument.
 */
package app.handler;

import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.coroutines.MainCoroutineDispatcher;

public abstract class HandlerDispatcherBase extends MainCoroutineDispatcher {
   public HandlerDispatcherBase(DefaultConstructorMarker marker) {}

   public HandlerDispatcherBase() {}
}
