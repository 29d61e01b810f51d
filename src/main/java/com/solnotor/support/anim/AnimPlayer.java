package com.solnotor.support.anim;

import com.solnotor.ui.eventActivity.YoYo;

/**
 * Plays one of the Techniques on a view: AnimPlayer.with(Techniques.Shake).playOn(view).
 */
public class AnimPlayer {

    public static YoYo.AnimationComposer with(Techniques technique) {
        return YoYo.with(technique.getAnimator());
    }
}
