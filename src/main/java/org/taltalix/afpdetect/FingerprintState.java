/*
 * Holds one fingerprint query: a cloned copy of the sample ints and their count, plus the
 * matchedId that ReferencePool.identify returns after a successful match.
 */
package org.taltalix.afpdetect;

@SuppressWarnings("unused")
class FingerprintState {
		
	public int sampleRate = 256;	
	public int bufferSize = 12800/4;
	public int[] samples;	
	public int sampleCount;
	
	public int position;
	public String matchedId;
	public int hitCount;
	
	public FingerprintState(){
		samples = null;
		sampleCount = 0;
		position = 0;
		matchedId = "";
		hitCount = 0;
	}
	
	public void setSamples(int[] ary, int length){
		samples = ary.clone();
		sampleCount = length;
	}
}
