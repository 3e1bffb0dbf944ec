package app.core;

/** A model that a {@link JsonModelBuilder} reads from JSON. */
public interface JsonModel {
}
