package silver.compiler.definition.concrete_syntax;

public class Init {
  private static boolean preInit = false;
  public static void initAllStatics() {
    if(preInit)
      return;
    // Set before the dependency calls so a dependency cycle that calls back here returns at once
    // instead of recursing without end.
    preInit = true;
    silver.langutil.reflect.Init.initAllStatics();
    silver.langutil.Init.initAllStatics();
    silver.core.Init.initAllStatics();
    silver.regex.concrete_syntax.Init.initAllStatics();
    silver.regex.Init.initAllStatics();
    silver.langutil.pp.Init.initAllStatics();
    silver.compiler.definition.concrete_syntax.ast.Init.initAllStatics();
    silver.compiler.definition.flow.env.Init.initAllStatics();
    silver.compiler.definition.type.Init.initAllStatics();
    silver.compiler.definition.env.Init.initAllStatics();
    silver.compiler.definition.type.syntax.Init.initAllStatics();
    silver.compiler.definition.core.Init.initAllStatics();
    silver.langutil.lsp.Init.initAllStatics();
    silver.compiler.modification.copper.Init.initAllStatics();
    silver.compiler.driver.util.Init.initAllStatics();
    silver.compiler.driver.Init.initAllStatics();
    initAllStatics();
  }
  private static boolean init = false;
  public static void init() {
    if(init)
      return;
    // Marked first, like preInit, so re-entry through a dependency cycle does nothing.
    init = true;
    setupInheritedAttributes();
    silver.langutil.reflect.Init.init();
    silver.langutil.Init.init();
    silver.core.Init.init();
    silver.regex.concrete_syntax.Init.init();
    silver.regex.Init.init();
    silver.langutil.pp.Init.init();
    silver.compiler.definition.concrete_syntax.ast.Init.init();
    silver.compiler.definition.flow.env.Init.init();
    silver.compiler.definition.type.Init.init();
    silver.compiler.definition.env.Init.init();
    silver.compiler.definition.type.syntax.Init.init();
    silver.compiler.definition.core.Init.init();
    silver.langutil.lsp.Init.init();
    silver.compiler.modification.copper.Init.init();
    silver.compiler.driver.util.Init.init();
    silver.compiler.driver.Init.init();
    init();
    // Runs only after every listed grammar has finished init, while inherited attributes were set
    // up before any of them.
    initProductionAttributeDefinitions();
  }
}
