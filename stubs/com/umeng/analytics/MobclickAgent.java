// Stand-in for Umeng analytics (com.umeng.umsdk:common is served, but its classes fail the JVM's
// bytecode verifier, so it cannot run under Robolectric): keeps the app's events in memory.
package com.umeng.analytics;

import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class MobclickAgent {
    private static final List<Event> EVENTS = Collections.synchronizedList(new ArrayList<>());

    private MobclickAgent() {
    }

    /** Records one event with a copy of its values. */
    public static void onEventObject(Context context, String eventId, Map<String, Object> values) {
        EVENTS.add(new Event(eventId, values == null ? new HashMap<>() : new HashMap<>(values)));
    }

    public static final class Event {
        public final String id;
        public final Map<String, Object> values;

        Event(String id, Map<String, Object> values) {
            this.id = id;
            this.values = values;
        }
    }
}
