package util;

import data.Loading;

/** Marks a relationship change as sent and not yet answered. */
public final class Event<T> extends Loading<T> {
    public Event(T data) {
        super(data);
    }
}
