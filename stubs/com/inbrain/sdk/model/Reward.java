// Stand-in for inBrain's Reward model: one reward for a completed survey; its amount is the app's.
package com.inbrain.sdk.model;

public class Reward {
}
