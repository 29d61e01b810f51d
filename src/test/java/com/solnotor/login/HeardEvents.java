package com.solnotor.login;

import com.solnotor.support.eventbus.LoginStep2SuccessEvent;
import com.solnotor.support.eventbus.LogoutEvent;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;

/** The login and logout events that the screens post, as a subscriber of the bus hears them. */
public class HeardEvents {

    final List<Object> heard = new ArrayList<Object>();

    HeardEvents listen() {
        EventBus.getDefault().register(this);
        return this;
    }

    void stop() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    public void onEvent(LoginStep2SuccessEvent event) {
        heard.add(event);
    }

    public void onEvent(LogoutEvent event) {
        heard.add(event);
    }
}
