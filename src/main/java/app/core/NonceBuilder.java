/*
 * Builds an IntegrityTokenRequest in which the nonce is required and the cloud project number is
 * optional. setNonce rejects null at once, and build throws IllegalStateException if setNonce was
 * never called.
 */
package app.core;

public final class NonceBuilder extends SecureRequest.SecureRequestBuilder {
  public String nonce;
  
  public Long cloudProjectNumber;
  
  public NonceBuilder() {}
  
  @Override
  public final SecureRequest build() {
    String nonce = this.nonce;
    if (nonce != null) {
      return new IntegrityTokenRequest(nonce, this.cloudProjectNumber);
    }
    throw new IllegalStateException("Missing required properties: nonce");
  }
  
  @Override
  public final SecureRequest.SecureRequestBuilder setCloudProjectNumber(final long cloudProjectNumber) {
    // Boxing lets a number that was never set stay null in the built request.
    this.cloudProjectNumber = Long.valueOf(cloudProjectNumber);
    return this;
  }
  
  @Override
  public final SecureRequest.SecureRequestBuilder setNonce(final String nonce) {
    if (nonce != null) {
      this.nonce = nonce;
      return this;
    }
    throw new NullPointerException("Null nonce");
  }
}
