/*
 * Holds one DecoderResult, starting as SUCCESS, and exposes it through the DecoderResultProvider
 * accessors. Equality and hashing depend only on that result.
 */
package app.core;

import io.netty.util.internal.ObjectUtil;

public class DecoderResultHolder implements DecoderResultProvider {

	private DecoderResult decoderResult = DecoderResult.SUCCESS;

	@Override
	public boolean equals(Object o) {
		if (!(o instanceof DecoderResultHolder)) {
			return false;
		}
		DecoderResultHolder that = (DecoderResultHolder) o;
		return decoderResult().equals(that.decoderResult());
	}

	@Override
	@Deprecated
	public DecoderResult getDecoderResult() {
		return decoderResult();
	}

	@Override
	public int hashCode() {
		return 31 + decoderResult.hashCode();
	}

	@Override
	public void setDecoderResult(DecoderResult decoderResult) {
		// A null argument makes checkNotNull throw, so the field is never null and equals and
		// hashCode can call methods on it without a check.
		this.decoderResult = ObjectUtil.checkNotNull(decoderResult, "decoderResult");
	}

	@Override
	public DecoderResult decoderResult() {
		return decoderResult;
	}
}
