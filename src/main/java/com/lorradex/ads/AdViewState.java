/*
 * Mutable state holder for one shown ad, with timing, alpha and scale, position and index, mode
 * and flags, its text, its ad and close-button views, a resource map keyed by int and an int
 * history list. Nothing is computed: each member is a plain getter or setter, and isVideoAd is the
 * only one that tests a value. Most numeric fields start at -1 and offset starts at -1024, so a
 * read before any setter returns these values rather than zero.
 */
package com.lorradex.ads;

import android.util.SparseArray;
import android.view.View;

import com.lorradex.rti.resource.ResourceSpec;
import com.lorradex.annotation.ModuleVersion;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

@ModuleVersion(version = {0,1,239,87})
public class AdViewState
{
    // ************************************************ 基本属性 ************************************************
    public float startTime    = -1f;
    public float endTime      = -1f;
    public float alpha        = -1f;
    public float scale        = -1f;
    public long  timestamp    = -1;
    public long  duration     = -1;
    public int   position     = -1;
    public int   index        = -1;
    // Starts at -1024, not -1 like the other numeric fields, so getOffset returns -1024 until
    // setOffset is called.
    public int   offset       = -1024;
    public boolean enabled    = true;
    public int     flags      = 0;
    public int     count      = 0;
    // Has no initializer, so it is 0 and isVideoAd is false until setAdType(2).
    public int     adType;
    // state starts at 0 while mode starts at -1, so the two byte fields have different defaults.
    public byte    state      = 0;
    public byte    mode       = -1;
    public boolean skipped    = false;
    public int     priority   = -1;
    public boolean visible;
    public View    adView;
    public String  title;
    public String  description;
    public String  callToAction;
    public View    closeButton;
    // Starts empty, but setResources can replace it with any map, including null, which
    // getResources then returns.
    public SparseArray<ResourceSpec> resources = new SparseArray<>();
    // No setter exists; getHistory returns this same list, so callers add entries to it directly.
    public List<Integer> history = new ArrayList<>();
    public boolean focused = false;


    // ************************************************ 方法 ************************************************
    public int getIndex()
    {
        return this.index;
    }


    public byte getState()
    {
        return this.state;
    }


    public int getOffset()
    {
        return this.offset;
    }


    public boolean isVideoAd()
    {
        // True only for adType 2; for example, setAdType(1) makes it false.
        return this.adType == 2;
    }


    public int getPosition()
    {
        return this.position;
    }


    public void setFocused(boolean focused)
    {
        this.focused = focused;
    }


    public byte getMode()
    {
        return this.mode;
    }


    public void setCount(int count)
    {
        this.count = count;
    }


    public void setMode(byte mode)
    {
        this.mode = mode;
    }


    public void setPriority(int priority)
    {
        this.priority = priority;
    }


    public void setOffset(int offset)
    {
        this.offset = offset;
    }


    public void setFlags(int flags)
    {
        this.flags = flags;
    }


    public boolean isFocused()
    {
        return this.focused;
    }


    public void setIndex(int index)
    {
        this.index = index;
    }


    public void setPosition(int position)
    {
        this.position = position;
    }


    public void setScale(float scale)
    {
        this.scale = scale;
    }


    public void setState(byte state)
    {
        this.state = state;
    }


    public void setAlpha(float alpha)
    {
        this.alpha = alpha;
    }


    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }


    public void setSkipped(boolean skipped)
    {
        this.skipped = skipped;
    }


    public void setAdType(int adType)
    {
        this.adType = adType;
    }


    public void setVisible(boolean visible)
    {
        this.visible = visible;
    }


    public void setCloseButton(View closeButton)
    {
        // The WeakReference is dereferenced at once while the parameter still holds the view, so
        // get() returns the view itself and the field keeps an ordinary strong reference.
        this.closeButton = new WeakReference<>(closeButton).get();
    }


    public void setAdView(View adView)
    {
        // As with the close button, the field ends up with a direct strong reference to the given
        // view.
        this.adView = new WeakReference<>(adView).get();
    }


    public void setTitle(String title)
    {
        this.title = title;
    }


    public void setDuration(long duration)
    {
        this.duration = duration;
    }


    public void setResources(SparseArray<ResourceSpec> resources)
    {
        // Replaces the map by reference, so later changes the caller makes to it show through
        // getResources.
        this.resources = resources;
    }


    public void setEndTime(float endTime)
    {
        this.endTime = endTime;
    }


    public void setTimestamp(long timestamp)
    {
        this.timestamp = timestamp;
    }


    public void setCallToAction(String callToAction)
    {
        this.callToAction = callToAction;
    }


    public void setStartTime(float startTime)
    {
        this.startTime = startTime;
    }


    public void setDescription(String description)
    {
        this.description = description;
    }


    public int getCount()
    {
        return this.count;
    }


    public String getTitle()
    {
        return this.title;
    }


    public View getAdView()
    {
        return this.adView;
    }


    public float getScale()
    {
        return this.scale;
    }


    public SparseArray<ResourceSpec> getResources()
    {
        return this.resources;
    }


    public float getStartTime()
    {
        return this.startTime;
    }


    public float getAlpha()
    {
        return this.alpha;
    }


    public int getPriority()
    {
        return this.priority;
    }


    public long getTimestamp()
    {
        return this.timestamp;
    }


    public String getDescription()
    {
        return this.description;
    }


    public View getCloseButton()
    {
        return this.closeButton;
    }


    public String getCallToAction()
    {
        return this.callToAction;
    }


    public List<Integer> getHistory()
    {
        // Returns the live list, not a copy, so changes made by the caller show up in this state.
        return this.history;
    }


    public long getDuration()
    {
        return this.duration;
    }


    public float getEndTime()
    {
        return this.endTime;
    }


    public boolean isEnabled()
    {
        return this.enabled;
    }


    public int getFlags()
    {
        return this.flags;
    }
}
