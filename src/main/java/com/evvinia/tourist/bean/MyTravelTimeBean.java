package com.evvinia.tourist.bean;

import com.evvinia.tourist.type.IMyTravelTypeFactory;

/**
 * The date header row of the user's note list.
 */
public class MyTravelTimeBean implements IMyTravelBean {

    private String time;

    public MyTravelTimeBean(String time) {
        this.time = time;
    }

    public String getTime() {
        return time;
    }

    /**
     * Passing this with static type MyTravelTimeBean makes the factory pick its date-header
     * overload.
     */
    @Override
    public int type(IMyTravelTypeFactory factory) {
        return factory.type(this);
    }
}
