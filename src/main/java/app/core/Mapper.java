package app.core;

public abstract interface Mapper<I, O> {
   O map(I input);
}
