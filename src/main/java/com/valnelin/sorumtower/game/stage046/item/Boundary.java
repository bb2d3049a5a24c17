/*
 * Holds a mutable rectangle as min and max on each axis. set copies all four values, and add fills
 * in one empty axis.
 */
package com.valnelin.sorumtower.game.stage046.item;

public class Boundary
{
	public float min_x;
	public float max_x;
	public float min_y;
	public float max_y;
	
	public Boundary set(Boundary boundary)
	{
		this.min_x = boundary.min_x;
		this.max_x = boundary.max_x;
		this.min_y = boundary.min_y;
		this.max_y = boundary.max_y;
		return this;
	}
	
	public Boundary add(Boundary boundary)
	{
		// The x range is taken only when this one is empty (min equals max); otherwise an empty y
		// range is taken; if neither is empty nothing changes.
		if (this.min_x==this.max_x)
		{			
			this.min_x = boundary.min_x;
			this.max_x = boundary.max_x;
		}
		else if (this.min_y==this.max_y)
		{
			this.min_y = boundary.min_y;
			this.max_y = boundary.max_y;
		}		
		return this;
	}
}
