/*
 * Button-like layout that shows either a text label or a spinner, and sends each click to one of
 * four callbacks chosen by the current user type. setAttrValue runs from init. It takes the user
 * type from the XML attribute or from the application's user manager, and registers the view for
 * later type changes, which onChangeUserType applies through a Handler. showProgress and
 * hideProgress swap the label and the spinner and drive a shared screen overlay, so showProgress
 * does nothing while that overlay is already visible.
 */
package pl.valritia.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;


import pl.valritia.ValritiaApplication;
import pl.valritia.R;
import pl.valritia.mangers.UserManager.ChangeUserTypeInterface;
import pl.valritia.mangers.UserManager.UserType;
import pl.valritia.utils.CustomFontHelper;

import timber.log.Timber;

public class CustomButton extends RelativeLayout implements ChangeUserTypeInterface {
	
	/**
	 * Set by setOnClickButtonInterface; while it is null, clicks are ignored.
	 */
	private OnClickButtonInterface mOnClickButtonInterface;
	private TextView mTvText;
	private ProgressBar mProgressBar;
	/**
	 * Decides which callback a click reaches; in the layout editor with no userType attribute it
	 * is never assigned and stays null.
	 */
	private UserType mUserType;
	/**
	 * Created in init with the constructing thread's looper, so posted user-type changes run on
	 * that thread.
	 */
	private Handler mHandler;

	public CustomButton(Context context) {
		super(context);
		init(null, 0);
	}

	public CustomButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(attrs, 0);
	}

	public CustomButton(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(attrs, defStyle);
	}

	private void init(AttributeSet attrs, int defStyle) {
		// Inflating with attach true makes the label and spinner children of this view, which lets
		// the findViewById calls below find them.
		LayoutInflater.from(getContext()).inflate(R.layout.view_custom_button, this, true);
		mHandler = new Handler();
		
		mTvText         = (TextView) findViewById(R.id.customButtonText);
		mProgressBar    = (ProgressBar) findViewById(R.id.customButtonProgress);
		
		final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomButton, defStyle, 0);
		
		setAttrValue(getContext(), attrs);
		
		a.recycle();
		
		// Re-applies the current type through the Handler; a null type is skipped there.
		onChangeUserType(mUserType);
		
		setOnClickListener(onClickListener);
		
		setGravity(Gravity.CENTER);
	}
	
	private void setAttrValue(Context ctx, AttributeSet attrs) {
		TypedArray a = ctx.obtainStyledAttributes(attrs, R.styleable.CustomButton);
		
		// An XML value wins; a value that fromNumericValue rejects falls back to the user
		// manager's current type.
		if(a.hasValue(R.styleable.CustomButton_userType)){
			try{
				// create user type from single xml interger
				mUserType = UserType.fromNumericValue(a.getInt(R.styleable.CustomButton_userType, 0));
			}catch (Exception e) {
				Timber.d("bad user type enum");
				mUserType = ValritiaApplication.getUserManager().getUserType();
			}
		}else {
			if(!isInEditMode()){
				mUserType = ValritiaApplication.getUserManager().getUserType();
			}
		}
		// Types other than OTHER follow later user-type changes; in the layout editor the
		// application's user manager is never touched.
		if(mUserType != UserType.OTHER && !isInEditMode()){
			ValritiaApplication.getUserManager().addChangeUserTypeWeakInterface(this);
		}
		
		if(a.hasValue(R.styleable.CustomButton_android_text)){
			setText(a.getString(R.styleable.CustomButton_android_text));
		}
		if(a.hasValue(R.styleable.CustomButton_android_textAllCaps)){
			mTvText.setAllCaps(a.getBoolean(R.styleable.CustomButton_android_textAllCaps, false));
		}
		if(a.hasValue(R.styleable.CustomButton_android_textColor)){
			mTvText.setTextColor(a.getColorStateList(R.styleable.CustomButton_android_textColor));
		}
		if(a.hasValue(R.styleable.CustomButton_android_textSize)){
			// getDimensionPixelSize already yields pixels, matching the pixel unit that
			// setTextSize applies.
			setTextSize(a.getDimensionPixelSize(R.styleable.CustomButton_android_textSize, 0));
		}
		a.recycle();
		
		CustomFontHelper.setCustomFont(mTvText, ctx, attrs);
	}
	
	public TextView getTextView(){
		return mTvText;
	}

	@Override
	public void onChangeUserType(final UserType userType) {
		// Posting defers the assignment to the Handler's thread, so a change reported from another
		// thread is applied between UI events; a null type leaves the current one in place.
		mHandler.post(()->{
					if(userType != null){
						mUserType = userType;
					}
		});
	}
	
	public UserType getUserType(){
		return mUserType;
	}
	
	public String getText(){
		return mTvText.getText().toString();
	}
	
	public void setOnClickButtonInterface(OnClickButtonInterface onClickButtonInterface){
		mOnClickButtonInterface = onClickButtonInterface;
	}
	
	/**
	 * Acts only when no overlay is visible: it disables clicks, shows the overlay and hides the
	 * label behind the spinner. INVISIBLE rather than GONE keeps the button's size unchanged.
	 */
	public void showProgress(){
		if(!ValritiaApplication.getProgressBarOverlay().isOverlayVisible(getContext())){
			setClickable(false);
			ValritiaApplication.getProgressBarOverlay().showOverlay(getContext());
			mProgressBar.setVisibility(VISIBLE);
			mTvText.setVisibility(INVISIBLE);
		}
	}
	
	/**
	 * Always re-enables clicks and restores the label, even if showProgress never ran; the overlay
	 * is removed only when it is visible.
	 */
	public void hideProgress(){
		setClickable(true);
		if(ValritiaApplication.getProgressBarOverlay().isOverlayVisible(getContext())){
			ValritiaApplication.getProgressBarOverlay().removeOverlay(getContext());
		}
		mProgressBar.setVisibility(INVISIBLE);
		mTvText.setVisibility(VISIBLE);
	}
	
	public void setText(String text){
		mTvText.setText(text);
	}
	
	public void setText(int text){
		mTvText.setText(text);
	}
	
	public void setTextColor(int colorId){
		Timber.d("setTextColor(), %s",colorId);
		mTvText.setTextColor(colorId);
	}
	
	public void setTextSize(float size){
		Timber.d("setTextSize(), %s", size);
		mTvText.setTextSize(TypedValue.COMPLEX_UNIT_PX,size);
	}
	
	@Override
	public void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		mTvText.setEnabled(enabled);
	}
	
	private OnClickListener onClickListener = new OnClickListener() {
	
		@Override
		public void onClick(View v) {
			// With no listener nothing happens; OTHER and any other type reach the default branch
			// and are ignored.
			if(mOnClickButtonInterface != null){
				Timber.d("onClick() in state %s", mUserType);
				switch (mUserType) {
				case GUEST:
					mOnClickButtonInterface.onGuestClick(v);
					break;
		
				case PRIVATE:
					mOnClickButtonInterface.onPrivateClick(v);
					break;
					
				case BUSINESS:
					mOnClickButtonInterface.onBusinessClick(v);
					break;
					
				case VOUCHER:
					mOnClickButtonInterface.onVoucherClick(v);
					break;
		
				default:
					break;
				}
			}
		}
	}; 
	
	public interface OnClickButtonInterface{
		void onGuestClick(View v);
		void onPrivateClick(View v);
		void onBusinessClick(View v);
		void onVoucherClick(View v);
	}

	/**
	 * Reflects only this button's spinner, not the shared overlay.
	 */
	public boolean isProgressShow() {
		return mProgressBar.getVisibility() == View.VISIBLE;
	}
}
