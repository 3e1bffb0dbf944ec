/*
 * Adapts a generic sender/args event callback onto one FaceAnalyzer, routing by a kind fixed at
 * construction to the analyzer's static started or analyzing handler.
 */
package app.core;

import com.azure.android.ai.vision.faceanalyzer.FaceAnalysisStartedEventArgs;
import com.azure.android.ai.vision.faceanalyzer.FaceAnalyzer;
import com.azure.android.ai.vision.faceanalyzer.FaceAnalyzingEventArgs;

public final class FaceAnalyzerEventListener implements AnalyzerEventListener {
	public final int eventKind;

	public final FaceAnalyzer analyzer;

	public FaceAnalyzerEventListener(FaceAnalyzer faceAnalyzer, int eventKind) {
		this.eventKind = eventKind;
		this.analyzer = faceAnalyzer;
	}

	// Kind 0 forwards analysis-started events, any other kind forwards analyzing events.
	@Override
	public final void onEvent(Object sender, Object args) {
		switch (eventKind) {
			case 0:
				// args must match the kind chosen at construction, or the cast throws
				// ClassCastException.
				FaceAnalyzer.onStartedEvent(analyzer, sender, (FaceAnalysisStartedEventArgs) args);
				return;
			default:
				FaceAnalyzer.onAnalyzingEvent(analyzer, sender, (FaceAnalyzingEventArgs) args);
				return;
		}
	}
}
