// Stand-in for the ads library's AdSize: ads are not rebuilt here, only the banner size that
// fondoActivity asks for, in dp.
package com.google.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);

	final int width;
	final int height;

	private AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
