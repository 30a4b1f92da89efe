// Stand-in for Firebase Cloud Messaging (its AAR needs Google's Maven, and the push server is not rebuilt):
// keeps the topics this install subscribed to.
package com.google.firebase.messaging;

import android.util.Log;

import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseMessaging {
	private static final FirebaseMessaging instance = new FirebaseMessaging();
	public final Set<String> topics = new LinkedHashSet<String>();

	public static FirebaseMessaging getInstance() {
		return instance;
	}
	/**
	 * Only records the topic locally and returns nothing; Firebase returns a Task and subscribes
	 * through its server.
	 */
	public void subscribeToTopic(String topic) {
		topics.add(topic);
		Log.i("FirebaseMessaging", "subscribed to topic " + topic);
	}
}
