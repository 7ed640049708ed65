/*
 * Public outcome callback; in this package onFailure always receives null.
 */
package com.drarato.reader.network;

import android.support.annotation.Nullable;

public interface ResultCallback<D> {

    void onSuccess(D result);

    void onFailure(@Nullable D result);
}
