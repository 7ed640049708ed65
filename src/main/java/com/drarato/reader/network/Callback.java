/*
 * Package-private result hook; unlike ResultCallback, onFailure carries no value.
 */
package com.drarato.reader.network;

interface Callback<D> {
    void onSuccess(D result);

    void onFailure();
}
