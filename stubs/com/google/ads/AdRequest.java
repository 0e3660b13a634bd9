// Stand-in for the ads library's AdRequest: ads are not rebuilt here, so a request carries nothing.
package com.google.ads;

public class AdRequest {
}
