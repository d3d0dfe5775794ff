/*
 * A serializable pair of a name and an Enemy, where only the Enemy is returned by getData.
 */
package com.selsanex.level;

import com.selsanex.actor.enemy.Enemy;

import java.io.Serializable;

public class SaveRecord implements Serializable {

	String name;
	Enemy data;
	
	public SaveRecord() {}
	
	public SaveRecord(String name, Enemy data) {
		this.name = name;
		this.data = data;
	}
	
	public Enemy getData() {
		return data;
	}
}
