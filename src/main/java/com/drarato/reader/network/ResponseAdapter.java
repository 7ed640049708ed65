/*
 * Adapts ParseTask's Callback to the owner's ResultCallback, turning failure into onFailure(null).
 */
package com.drarato.reader.network;

class ResponseAdapter<D> implements Callback<D> {

    final ResponseListener owner;

    ResponseAdapter(ResponseListener owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(D result) {
        owner.callback.onSuccess(result);
    }

    @Override
    public void onFailure() {
        owner.callback.onFailure(null);
    }
}
