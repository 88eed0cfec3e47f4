/*
 * Entry point for assembling a FroomleComponent. builder() hands out a Builder that must receive
 * both a Context and a FroomleModuleDependencies before build() will create the component, and the
 * builder keeps these values until build() passes them to FroomleComponentImpl.
 */
package com.jalratix.froomle.di;

import android.content.Context;

import dagger.internal.Preconditions;

@SuppressWarnings({
  "unchecked",
  "rawtypes"
})
public final class DaggerFroomleComponent {
  // Private so that builder() is the only way to reach a component.
  private DaggerFroomleComponent() {
  }

  public static FroomleComponent.Builder builder() {
    return new Builder();
  }

  private static final class Builder implements FroomleComponent.Builder {
    private Context context;

    private FroomleModuleDependencies froomleModuleDependencies;

    @Override
    public Builder context(Context context) {
      // Rejects null at once with a NullPointerException, so a later build() failure can only mean
      // this setter was never called.
      this.context = Preconditions.checkNotNull(context);
      return this;
    }

    @Override
    public Builder appDependencies(FroomleModuleDependencies loginModuleDependencies) {
      this.froomleModuleDependencies = Preconditions.checkNotNull(loginModuleDependencies);
      return this;
    }

    @Override
    public FroomleComponent build() {
      // Both requirements are checked before construction, and a missing one throws
      // IllegalStateException naming the absent type.
      Preconditions.checkBuilderRequirement(context, Context.class);
      Preconditions.checkBuilderRequirement(froomleModuleDependencies, FroomleModuleDependencies.class);
      return new FroomleComponentImpl(froomleModuleDependencies, context);
    }
  }

  private static final class FroomleComponentImpl implements FroomleComponent {
    private final FroomleComponentImpl froomleComponentImpl = this;

    private FroomleComponentImpl(FroomleModuleDependencies froomleModuleDependenciesParam,
        Context contextParam) {

    }

    @Override
    public void inject(Context context) {
    }
  }
}
