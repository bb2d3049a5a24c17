/*
 * Camera target that the screen pans horizontally. update adds a screen-x change to position.x,
 * then clamps it to MIN_X..MAX_X so a view WIDTH wide stays within 0..800. center() returns it to
 * x 400, and y keeps the constructor's value.
 */
package com.valnelin.sorumtower.game.stage008.item;

import com.valnelin.framework.DynamicGameObject;
import com.valnelin.sorumtower.Settings;
import com.valnelin.sorumtower.game.items.SorumObject;

public class ViewPoint005 extends DynamicGameObject implements SorumObject {
        
    public static final float WIDTH = Settings.FRUSTUM_WIDTH;
    public static final float HEIGHT = 800;
    
    public static final float MIN_X = WIDTH / 2;
    public static final float MAX_X = 800 - WIDTH / 2;

        public ViewPoint005(){
            this(400,400);
        }
    
    public ViewPoint005(float iniX,float iniY){
    	super(iniX,iniY,WIDTH,HEIGHT);
    }
    
    public void center(){
    	position.x = 400;
    }
    
    public void update(float deltaTime, float fDifX){
        position.add(fDifX,0); 
        adjustPosition();
                
        // Bounds are rebuilt from the clamped position so they match where the view actually ends
        // up.
        bounds.lowerLeft.set(position).sub(bounds.width / 2,bounds.height / 2);
    }
    
    private void adjustPosition() {
        if (position.x < MIN_X) position.x = MIN_X;      
        if (position.x > MAX_X) position.x = MAX_X;
    }   
    
}
