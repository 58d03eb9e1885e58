// Stand-in for Umeng share (com.umeng.socialize): a board listing the platforms, and sharing through the platform's share sheet.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;

/**
 * Unlike Umeng, which shares through each platform's own SDK, every platform here opens the system
 * chooser with the same text, and onCancel is never called.
 */
public class ShareAction {
    private final Activity mActivity;
    private SHARE_MEDIA[] mDisplayList = new SHARE_MEDIA[0];
    private ShareBoardlistener mBoardListener;
    private SHARE_MEDIA mPlatform;
    private UMWeb mWeb;
    private UMShareListener mListener;
    private AlertDialog mBoard;

    public ShareAction(Activity activity) {
        mActivity = activity;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        mDisplayList = list;
        return this;
    }

    public ShareAction setShareboardclickCallback(ShareBoardlistener listener) {
        mBoardListener = listener;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        mWeb = web;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    // Hands the link, title and description to the share sheet; the sheet reports no outcome,
    // so success is reported once it has opened.
    public void share() {
        StringBuilder text = new StringBuilder();
        if (mWeb.getTitle() != null) text.append(mWeb.getTitle()).append('\n');
        if (mWeb.getDescription() != null) text.append(mWeb.getDescription()).append('\n');
        text.append(mWeb.toUrl());
        Intent send = new Intent(Intent.ACTION_SEND);
        send.setType("text/plain");
        send.putExtra(Intent.EXTRA_SUBJECT, mWeb.getTitle());
        send.putExtra(Intent.EXTRA_TEXT, text.toString());
        if (mListener != null) mListener.onStart(mPlatform);
        try {
            mActivity.startActivity(Intent.createChooser(send, String.valueOf(mPlatform)));
        } catch (RuntimeException e) {
            if (mListener != null) mListener.onError(mPlatform, e);
            return;
        }
        if (mListener != null) mListener.onResult(mPlatform);
    }

    public void open() {
        String[] names = new String[mDisplayList.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = mDisplayList[i].toString();
        }
        mBoard = new AlertDialog.Builder(mActivity)
                .setTitle("分享到")
                .setItems(names, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        SHARE_MEDIA media = mDisplayList[which];
                        if (mBoardListener != null) {
                            mBoardListener.onclick(new SnsPlatform(media), media);
                        } else {
                            mPlatform = media;
                            share();
                        }
                    }
                })
                .show();
    }

    /**
     * The config is dropped, whereas Umeng's board applies it to its look.
     */
    public void open(ShareBoardConfig config) {
        open();
    }

    public void close() {
        if (mBoard != null) {
            mBoard.dismiss();
        }
    }
}
