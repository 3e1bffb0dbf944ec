// Stands for protobuf-javalite's com.google.protobuf.MessageLite under its R8 name U (the default
// instance type of the message OrBuilder interfaces in app.core).
package com.google.protobuf;

public interface U extends MessageLite {
}
