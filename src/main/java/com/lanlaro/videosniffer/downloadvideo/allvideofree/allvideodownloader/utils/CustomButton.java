/*
 * Text view shown as a button, with the rounded_button drawable as background and black text; its
 * one constructor takes the context and attributes that layout inflation supplies.
 */
package com.lanlaro.videosniffer.downloadvideo.allvideofree.allvideodownloader.utils;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.lanlaro.videosniffer.downloadvideo.allvideofree.allvideodownloader.R;

public class CustomButton extends AppCompatTextView{
    public CustomButton(Context context, AttributeSet attributeSet){
        super(context,attributeSet,android.R.attr.textViewStyle);
        // Running after super means this background and text color replace any set by the style or
        // XML attributes.
        setBackground(getResources().getDrawable(R.drawable.rounded_button));
        setTextColor(Color.BLACK);

    }
}
