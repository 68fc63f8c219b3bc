package app.grpc.config;

import java.util.concurrent.atomic.AtomicLong;

public final class TypedIdentity {
    public static final AtomicLong ID_COUNTER = new AtomicLong();

    public final String typeName;
    public final String description;
    public final long id;

    /**
     * typeName must be non-null and non-empty; description may be null and is then left out of
     * toString.
     */
    public TypedIdentity(String typeName, String description, long id) {
        precondition.Checks.checkNotNull(typeName, "typeName");
        precondition.Checks.checkArgument(!typeName.isEmpty(), "empty type");
        this.typeName = typeName;
        this.description = description;
        this.id = id;
    }

    /**
     * Returns a new instance.
     *
     * @param type the type Class object.
     * @param description a descriptive text.
     */
    public static TypedIdentity of(Class type, String description) {
        return create(simpleNameOf(type), description);
    }

    /**
     * Returns a new instance.
     *
     * @param typeName the textual type name.
     * @param description a descriptive text.
     */
    public static TypedIdentity create(String typeName, String description) {
        return new TypedIdentity(typeName, description, nextId());
    }

    public static String simpleNameOf(Class type) {
        // Anonymous classes have an empty simple name, so fall back to the class name
        // without its package.
        String simpleName = ((Class) precondition.Checks.checkNotNull(type, "type")).getSimpleName();
        if (!simpleName.isEmpty()) {
            return simpleName;
        }
        // For an anonymous class a.b.Outer$1 in package a.b, this yields "Outer$1".
        return type.getName().substring(type.getPackage().getName().length() + 1);  // +1 for dot
    }

    public static long nextId() {
        // The shared atomic counter starts at 0, so ids begin at 1 and stay distinct across
        // threads.
        return ID_COUNTER.incrementAndGet();
    }

    /**
     * Returns a unique ID.
     */
    public long getId() {
        return id;
    }

    /**
     * Returns a descriptive label.
     */
    public String getLabel() {
        // Example: type name "Foo" with id 7 gives "Foo<7>".
        return typeName + "<" + id + ">";
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(getLabel());
        // With a description "bar", toString gives "Foo<7>: (bar)"; without one, just "Foo<7>".
        if (description != null) {
            sb.append(": (");
            sb.append(description);
            sb.append(')');
        }
        return sb.toString();
    }
}
