/*
 * Process-wide singleton holding two maps keyed by recommend ID, one of TextViews and one of
 * Boolean states. The getters return the live maps, so callers read and change them directly;
 * removeById drops an ID from both and ignores absent IDs, and clearAll empties both.
 */
package com.brideza.mydagong.mywork.basetool;

import android.annotation.SuppressLint;
import android.widget.TextView;

import java.util.HashMap;

public class RecommendViewCache {
    /**
     * Static but created in the private constructor, so both maps exist only after the first
     * getInstance call.
     */
    private static  HashMap<Integer,TextView> textViews;
    private static  HashMap<Integer,Boolean> states;
    private static RecommendViewCache instance = null;

    @SuppressLint("UseSparseArrays")
    private RecommendViewCache() {
        this.textViews = new HashMap<Integer,TextView>();
        this.states = new HashMap<Integer,Boolean>();
    }

    public static RecommendViewCache getInstance() {
        if (instance == null) {
            synchronized(RecommendViewCache .class){
                if(instance == null){
                    instance = new RecommendViewCache ();
                }
            }
        }
        return instance;
    }

    public void removeById(int recommendID){
        if(textViews.containsKey(recommendID)){
            textViews.remove(recommendID);
        }
        if(states.containsKey(recommendID)){
            states.remove(recommendID);
        }
    }

    public HashMap<Integer,Boolean> getStates(){
        return states;
    }

    public HashMap<Integer,TextView> getTextViews(){
        return textViews;
    }

    public void clearAll(){
        this.textViews.clear();
        this.states.clear();
    }

}
