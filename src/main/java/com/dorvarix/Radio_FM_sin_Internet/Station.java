/*
 * Holds a station's id, display name and stream URL; recordings reuse it with an empty id and the
 * file path as the URL.
 */
package com.dorvarix.Radio_FM_sin_Internet;

public class Station {
String id,name,url;

	
	public Station() {
		
	}
	
	public Station(String id, String name, String url){
			this.id = id;
			this.name = name;
			this.url =  url;
	}
	String getId() {
		return id;
	}
	String getName() {
		return name;
	}
	String getUrl() {
		return url;
		}
	}
