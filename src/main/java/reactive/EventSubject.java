/*
 * Exposes a PublishSubject as a plain Observable with only onNext available, so holders can emit
 * events but cannot complete or fail the stream through this class.
 */
package reactive;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.subjects.PublishSubject;

/**
 * Proud událostí (např. kliknutí): odběratelé dostávají události od chvíle přihlášení.
 */
public class EventSubject<T> extends Observable<T> {

    private final PublishSubject<T> subject = PublishSubject.create();

    public static <T> EventSubject<T> create() {
        return new EventSubject<>();
    }

    public void onNext(T event) {
        subject.onNext(event);
    }

    @Override
    protected void subscribeActual(Observer<? super T> observer) {
        // Each observer is attached straight to the subject; none sees events sent before it
        // subscribed.
        subject.subscribe(observer);
    }
}
