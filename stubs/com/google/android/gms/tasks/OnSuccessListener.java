// Stand-in for the Play services Tasks API's success listener: receives a task's result.
package com.google.android.gms.tasks;

public interface OnSuccessListener<T> {
    void onSuccess(T result);
}
