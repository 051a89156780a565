// Stand-in for the Play services Tasks API's Task: a working, already-completed task that
// carries one result and hands it to success listeners on the main looper.
package com.google.android.gms.tasks;

import android.os.Handler;
import android.os.Looper;

public class Task<T> {
    private final T result;

    /** Creates a task that has already succeeded with the given result (may be null). */
    public Task(T result) {
        this.result = result;
    }

    /** Posts the result to the listener on the main looper, as a real task answers later. */
    public Task<T> addOnSuccessListener(final OnSuccessListener<? super T> listener) {
        final T value = result;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onSuccess(value);
            }
        });
        return this;
    }
}
