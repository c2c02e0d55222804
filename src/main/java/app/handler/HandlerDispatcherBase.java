package app.handler;

import c1.q_2;

import p9.n;

public abstract class HandlerDispatcherBase extends n {
   public HandlerDispatcherBase(q_2 marker) {}

   public HandlerDispatcherBase() {}
}
