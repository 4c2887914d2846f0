/*
 * Gives touch feedback without consuming the touch: on press, image buttons and image views get a
 * translucent grey color filter while other views drop to 70% opacity, and release or cancel
 * restores them.
 */
package com.study;

import android.graphics.Color;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

public class TouchFeedbackListener implements View.OnTouchListener {

	/**
	 * Alpha 0 makes the filter fully transparent, which visually clears the press tint.
	 */
	private static final int normalColor = Color.argb(0, 185, 185, 185);
	/**
	 * Alpha 155 out of 255 gives a tint of roughly 61% opacity over the image.
	 */
	private static final int pressedColor = Color.argb(155, 185, 185, 185);
	
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {

	    if(v instanceof ImageButton)
	    {

	    if (event.getAction() == MotionEvent.ACTION_DOWN) {
	    	((ImageButton)v).setColorFilter(pressedColor);

	        }
	    else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
	    	((ImageButton)v).setColorFilter(normalColor);

	    	}
	    }
	    else if(v instanceof ImageView)
	    {
		    if (event.getAction() == MotionEvent.ACTION_DOWN) {
		    	((ImageView)v).setColorFilter(pressedColor);
		        }
		    else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
		    	((ImageView)v).setColorFilter(normalColor);
		    	}
	    }
	    else
	    {
		    // Plain views have no color filter, so opacity is used as the feedback instead.
		    if (event.getAction() == MotionEvent.ACTION_DOWN)
		    	v.setAlpha(0.7f);
		    else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL)
		    	v.setAlpha(1.0f);
	    }
		    
		
		// Returning false lets the view still handle the event itself, so click listeners keep
		// firing.
		return false;
	    }

}
