/*
 * Holds one string field and converts it to and from protobuf wire bytes with CodedOutputStream
 * and CodedInputStream. Instances are immutable; Builder collects the value and build creates the
 * message. toByteArray writes field 1 only when the string is non-empty, and parseFrom reads it
 * back, keeping the empty string when the field is absent.
 */
package app.core;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;

/**
 * The stored passkey credential data, a protobuf message written by hand in the form protoc's lite
 * output takes: {@code message CredentialDataProto { string user_data = 1; }}. The user data is the
 * phone number the passkey was registered for.
 */
public final class CredentialDataProto {
    public static final int USER_DATA_FIELD_NUMBER = 1;
    /**
     * Field number shifted left three bits, ORed with wire type 2 (length-delimited): 1 << 3 | 2 =
     * 10.
     */
    private static final int USER_DATA_TAG = USER_DATA_FIELD_NUMBER << 3 | 2;
    /**
     * Holds empty user data, the same value that parseFrom returns for zero bytes.
     */
    private static final CredentialDataProto DEFAULT_INSTANCE = new CredentialDataProto("");

    private final String userData;

    private CredentialDataProto(String userData) {
        this.userData = userData;
    }

    public static CredentialDataProto getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public String getUserData() {
        return userData;
    }

    public byte[] toByteArray() {
        // A field holding its default value is not written, as in protobuf 3.
        if (userData.isEmpty()) {
            return new byte[0];
        }
        // The size covers the tag, the length varint and the UTF-8 bytes, so checkNoSpaceLeft
        // confirms that the array was filled exactly.
        byte[] bytes = new byte[CodedOutputStream.computeStringSize(USER_DATA_FIELD_NUMBER, userData)];
        CodedOutputStream output = CodedOutputStream.newInstance(bytes);
        try {
            output.writeString(USER_DATA_FIELD_NUMBER, userData);
            output.checkNoSpaceLeft();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes;
    }

    public static CredentialDataProto parseFrom(byte[] data) throws InvalidProtocolBufferException {
        CodedInputStream input = CodedInputStream.newInstance(data);
        String userData = "";
        try {
            // readTag returns 0 at the end of the input, which ends the loop; an empty array
            // leaves userData as "".
            for (int tag = input.readTag(); tag != 0; tag = input.readTag()) {
                if (tag == USER_DATA_TAG) {
                    // When field 1 appears more than once, the last value wins; invalid UTF-8
                    // raises InvalidProtocolBufferException.
                    userData = input.readStringRequireUtf8();
                } else if (!input.skipField(tag)) {
                    break;
                }
            }
        } catch (InvalidProtocolBufferException e) {
            // Rethrown unchanged; since it is an IOException, the next catch would otherwise wrap
            // it a second time.
            throw e;
        } catch (IOException e) {
            throw new InvalidProtocolBufferException(e);
        }
        return new CredentialDataProto(userData);
    }

    public static final class Builder {
        private String userData = "";

        private Builder() {
        }

        public Builder setUserData(String value) {
            // Null is refused here, so userData is never null and the isEmpty check in toByteArray
            // cannot fail on it.
            if (value == null) {
                throw new NullPointerException();
            }
            userData = value;
            return this;
        }

        public CredentialDataProto build() {
            return new CredentialDataProto(userData);
        }
    }
}
