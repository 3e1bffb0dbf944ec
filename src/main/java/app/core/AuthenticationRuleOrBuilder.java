package app.core;

import com.google.api.AuthRequirement;
import com.google.api.OAuthRequirements;
import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;

import java.util.List;

/**
 * Read access to an authentication rule: its selector, OAuth requirements and
 * further authentication requirements.
 */
public interface AuthenticationRuleOrBuilder extends ProtoMessageOrBuilder {

  /**
   * @return The selector.
   */
  String getSelector();
  /**
   * @return The bytes for selector.
   */
  ByteString
      getSelectorBytes();

  /**
   * @return Whether the oauth field is set.
   */
  boolean hasOauth();
  /**
   * @return The oauth.
   */
  OAuthRequirements getOauth();

  /**
   * @return The allowWithoutCredential.
   */
  boolean getAllowWithoutCredential();

  /**
   * @return The list of requirements.
   */
  List<AuthRequirement>
      getRequirementsList();
  /**
   * @return The requirement at the given index.
   */
  AuthRequirement getRequirements(int index);
  /**
   * @return The number of requirements.
   */
  int getRequirementsCount();

  /**
   * Default instance of this message type, with every field unset.
   */
  @Override
  MessageLite getDefaultInstanceForType();

  @Override
  boolean isInitialized();

}
