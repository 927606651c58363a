// Plain stand-in for Firebase Instance ID (firebase-iid), because no registry serves it.
package com.google.firebase.iid;

public interface InstanceIdResult {

    String getToken();
}
