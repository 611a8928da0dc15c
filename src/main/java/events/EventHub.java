/*
 * Fans events out through a PublishSubject: subscribers get only the events dispatched after they
 * subscribe, never earlier ones.
 */
package events;

import io.reactivex.rxjava3.subjects.PublishSubject;

/**
 * Passes the app's events to everyone subscribed to them.
 */
public final class EventHub {
    public final PublishSubject<Object> events = PublishSubject.create();

    public void dispatch(Object event) {
        events.onNext(event);
    }
}
