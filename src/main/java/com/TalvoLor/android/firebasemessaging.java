/*
 * An Android service that cannot be bound, since onBind returns null, with a static helper that
 * subscribes this install to the "general" messaging topic and returns an empty string.
 * StarterTest shows that creating starter launches this service and later runs that subscription.
 */
package com.TalvoLor.android;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.google.firebase.messaging.FirebaseMessaging;

public class firebasemessaging extends Service{
    public static Class<?> getObject() {
		return firebasemessaging.class;
	}
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
public static String  _subscribetotopics() throws Exception{
FirebaseMessaging.getInstance().subscribeToTopic("general");
return "";
}
}
