package com.solrivo.listener;

/**
 * Receives the reply of a NetworkEngine request, tagged with the caller's task code.
 */
public interface ParserCallbackInterface {

    void onResponseSuccess(int requestCode, Object response);

    void onConnectionTimeout(int requestCode, String message);
}
