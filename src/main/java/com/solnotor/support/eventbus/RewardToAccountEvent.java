/*
 * EventBus event carrying one reward string, which is set at construction and is read-only.
 */
package com.solnotor.support.eventbus;

public class RewardToAccountEvent{

    private String reward;

    public RewardToAccountEvent(String reward){
        this.reward=reward;
    }

    public String getReward() {
        return reward;
    }



}
