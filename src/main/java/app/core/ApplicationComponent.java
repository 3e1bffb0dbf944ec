/*
 * Hand-written Dagger graph with three nested scopes: one application scope, a client scope per
 * ClientConfig, and a connection scope per ConnectOptions and ConnAckFlow pair. Every binding is a
 * DoubleCheck provider, so nothing is built until its first get(), after which that component
 * instance reuses the same object. Client and connection classes are inner classes and reach outer
 * providers through ApplicationComponent.this and ClientComponent.this, so each connection shares
 * its client's and the application's instances. Callers go create(), then
 * clientComponentBuilder().clientConfig(..).build(), then connectionComponentBuilder() with
 * connect(..) and connAckFlow(..), build(), and finally bootstrap().
 */
package app.core;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class ApplicationComponent implements ApplicationComponentApi {
   /**
    * Application-scoped providers; DoubleCheck gives each at most one instance per
    * ApplicationComponent, created lazily and thread-safely on first get().
    */
   public final Provider<ConfigStore> configStore;
   public final Provider<ConfigRepository> configRepository;
   public final Provider<TokenStore> tokenStore;
   public final Provider<SessionStore> sessionStore;
   public final Provider<CookieStore> cookieStore;
   public final Provider<SessionRefresher> sessionRefresher;
   public final Provider<HeaderInterceptor> headerInterceptor;
   public final Provider<RetryPolicy> retryPolicy;
   public final Provider<ConnectivityMonitor> connectivityMonitor;
   public final Provider<AuthStore> authStore;
   public final Provider<HttpClientBuilder> httpClientBuilder;
   public final Provider<ApiClient> apiClient;
   public final Provider<LoggingInterceptor> loggingInterceptor;
   public final Provider<Cache> cache;
   public final Provider<PubAckFlagProvider> pubAckFlagProvider;
   public final Provider<Dispatcher> dispatcher;
   public final Provider<Scheduler> scheduler;
   public final Provider<UrlResolver> urlResolver;
   public final Provider<ErrorMapper> errorMapper;
   public final Provider<RequestSigner> requestSigner;
   public final Provider<ResponseParser> responseParser;
   public final Provider<NetworkModule> networkModule;
   public final Provider<Serializer> serializer;
   public final Provider<Encryptor> encryptor;
   public final Provider<Hasher> hasher;
   public final Provider<Logger> logger;
   public final Provider<Metrics> metrics;
   public final Provider<Analytics> analytics;
   public final Provider<ThreadPool> threadPool;
   public final Provider<TimeProvider> timeProvider;
   public final Provider<Clock> clock;
   public final Provider<Validator> validator;
   public final Provider<Preferences> preferences;
   public final Provider<ApiService> apiService;
   public final Provider<CryptoProvider> cryptoProvider;
   public final Provider<Executor> executor;
   public final Provider<Throttler> throttler;
   public final Provider<Retrier> retrier;
   public final Provider<PacketIdentifierDecoder> packetIdentifierDecoder;
   public final Provider<Tracker> tracker;
   public final Provider<Reporter> reporter;
   public final Provider<Session> session;
   public final Provider<NetworkClient> networkClient;
   public final Provider<Notifier> notifier;
   public final Provider<PushTokenStore> pushTokenStore;

   /**
    * Only providers are wired here; no object is built. Each field is assigned before any later
    * line passes it to a factory. Passing a field that has not been assigned yet would hand that
    * factory null, so a new binding must be placed after everything it depends on.
    */
   private ApplicationComponent() {
      this.configStore = DoubleCheck.provider((Provider)ConfigStoreFactory.create());
      this.configRepository = DoubleCheck.provider((Provider)ConfigRepositoryFactory.create(this.configStore));
      this.tokenStore = DoubleCheck.provider((Provider)TokenStoreFactory.create());
      this.sessionStore = DoubleCheck.provider((Provider)SessionStoreFactory.create());
      this.cookieStore = DoubleCheck.provider((Provider)CookieStoreFactory.create());
      this.sessionRefresher = DoubleCheck.provider((Provider)SessionRefresherFactory.create());
      this.headerInterceptor = DoubleCheck.provider((Provider)HeaderInterceptorFactory.create());
      this.retryPolicy = DoubleCheck.provider((Provider)RetryPolicyFactory.create());
      this.connectivityMonitor = DoubleCheck.provider((Provider)ConnectivityMonitorFactory.create());
      this.authStore = DoubleCheck.provider((Provider)AuthStoreFactory.create());
      this.httpClientBuilder = DoubleCheck.provider((Provider)HttpClientBuilderFactory.create());
      // apiClient receives eleven providers rather than instances, so config, token, session,
      // cookie and the other stores are only built when apiClient itself is first resolved.
      this.apiClient = DoubleCheck.provider((Provider)ApiClientFactory.create(this.configRepository, this.configStore, this.tokenStore, this.sessionStore, this.cookieStore, this.sessionRefresher, this.headerInterceptor, this.retryPolicy, this.connectivityMonitor, this.authStore, this.httpClientBuilder));
      this.loggingInterceptor = DoubleCheck.provider((Provider)LoggingInterceptorFactory.create());
      this.cache = DoubleCheck.provider((Provider)CacheFactory.create());
      this.pubAckFlagProvider = DoubleCheck.provider((Provider)PubAckFlagProviderFactory.create());
      this.dispatcher = DoubleCheck.provider((Provider)DispatcherFactory.create());
      this.scheduler = DoubleCheck.provider((Provider)SchedulerFactory.create());
      this.urlResolver = DoubleCheck.provider((Provider)UrlResolverFactory.create());
      this.errorMapper = DoubleCheck.provider((Provider)ErrorMapperFactory.create());
      this.requestSigner = DoubleCheck.provider((Provider)RequestSignerFactory.create());
      this.responseParser = DoubleCheck.provider((Provider)ResponseParserFactory.create());
      // connectivityMonitor is passed here as well as to apiClient, so both share the one cached
      // monitor.
      this.networkModule = DoubleCheck.provider((Provider)NetworkModuleFactory.create(this.loggingInterceptor, this.cache, this.pubAckFlagProvider, this.dispatcher, this.scheduler, this.urlResolver, this.errorMapper, this.requestSigner, this.connectivityMonitor, this.responseParser));
      this.serializer = DoubleCheck.provider((Provider)SerializerFactory.create());
      this.encryptor = DoubleCheck.provider((Provider)EncryptorFactory.create());
      this.hasher = DoubleCheck.provider((Provider)HasherFactory.create());
      this.logger = DoubleCheck.provider((Provider)LoggerFactory.create());
      this.metrics = DoubleCheck.provider((Provider)MetricsFactory.create());
      this.analytics = DoubleCheck.provider((Provider)AnalyticsFactory.create());
      this.threadPool = DoubleCheck.provider((Provider)ThreadPoolFactory.create());
      this.timeProvider = DoubleCheck.provider((Provider)TimeProviderFactory.create());
      // clock is later shared by apiService and networkClient, so both see the same Clock
      // instance.
      this.clock = DoubleCheck.provider((Provider)SingletonFactory.create());
      this.validator = DoubleCheck.provider((Provider)ValidatorFactory.create());
      this.preferences = DoubleCheck.provider((Provider)PreferencesFactory.create());
      // apiService takes eleven providers, from serializer through preferences, and triggers their
      // creation only when it is first resolved.
      this.apiService = DoubleCheck.provider((Provider)ApiServiceFactory.create(this.serializer, this.encryptor, this.hasher, this.logger, this.metrics, this.analytics, this.threadPool, this.timeProvider, this.clock, this.validator, this.preferences));
      this.cryptoProvider = DoubleCheck.provider((Provider)CryptoProviderFactory.create());
      this.executor = DoubleCheck.provider((Provider)ExecutorFactory.create());
      this.throttler = DoubleCheck.provider((Provider)ThrottlerFactory.create());
      this.retrier = DoubleCheck.provider((Provider)RetrierFactory.create());
      this.packetIdentifierDecoder = DoubleCheck.provider((Provider)PacketIdentifierDecoderFactory.create());
      this.tracker = DoubleCheck.provider((Provider)TrackerFactory.create());
      this.reporter = DoubleCheck.provider((Provider)ReporterFactory.create());
      this.session = DoubleCheck.provider((Provider)SessionFactory.create());
      // networkClient takes nine providers, ending with the shared clock.
      this.networkClient = DoubleCheck.provider((Provider)NetworkClientFactory.create(this.cryptoProvider, this.executor, this.throttler, this.retrier, this.packetIdentifierDecoder, this.tracker, this.reporter, this.session, this.clock));
      // No application-level binding here uses notifier or pushTokenStore; the connection scope
      // passes them to publisher and subscriber.
      this.notifier = DoubleCheck.provider((Provider)NotifierFactory.create());
      this.pushTokenStore = DoubleCheck.provider((Provider)PushTokenStoreFactory.create());
   }

   /**
    * The builder takes no inputs; its build() only calls the private constructor.
    */
   public static ApplicationComponentBuilder builder() {
      return new ApplicationComponentBuilder();
   }

   /**
    * Each call builds a separate graph with its own cached instances, so two create() calls yield
    * two ConfigStores, two ApiClients and so on.
    */
   public static ApplicationComponentApi create() {
      return builder().build();
   }

   /**
    * Each call returns a fresh builder tied to this application component. Every client it builds
    * therefore shares this component's singletons.
    */
   @Override
   public ClientComponentApi.Builder clientComponentBuilder() {
      return new ClientComponentBuilder();
   }

   public static final class ApplicationComponentBuilder {
      private ApplicationComponentBuilder() {
      }

      public ApplicationComponentApi build() {
         return new ApplicationComponent();
      }
   }

   /**
    * Client scope, one per ClientConfig. Its handlers are cached per client, not per connection.
    */
   public final class ClientComponent implements ClientComponentApi {
      public final Factory clientConfigProvider;
      public final Provider<SubscriptionManager> subscriptionManagerProvider;
      public final Provider<ConnectionManager> connectionProvider;
      public final Provider<SubscriptionHandler> subscriptionProvider;
      public final Provider<IncomingQosHandler> incomingQosProvider;
      public final Provider<OutgoingQosHandler> outgoingQosProvider;

      /**
       * connectionProvider is declared before the handlers but assigned last, because it needs the
       * three handler providers. subscriptionManagerProvider is assigned first and shared by the
       * subscription and incoming QoS handlers.
       */
      public ClientComponent(ClientConfig clientConfig) {
         // InstanceFactory wraps the given config so factories can take it as a provider; its
         // get() returns this same object each time.
         this.clientConfigProvider = InstanceFactory.create(clientConfig);
         this.subscriptionManagerProvider = DoubleCheck.provider((Provider)SubscriptionManagerFactory.create());
         this.subscriptionProvider = DoubleCheck.provider((Provider)SubscriptionHandlerFactory.create(this.clientConfigProvider, this.subscriptionManagerProvider));
         this.incomingQosProvider = DoubleCheck.provider((Provider)IncomingQosHandlerFactory.create(this.clientConfigProvider, this.subscriptionManagerProvider));
         this.outgoingQosProvider = DoubleCheck.provider((Provider)OutgoingQosHandlerFactory.create(this.clientConfigProvider));
         this.connectionProvider = DoubleCheck.provider((Provider)ConnectionManagerFactory.create(this.subscriptionProvider, this.incomingQosProvider, this.outgoingQosProvider));
      }

      /**
       * Each call returns a new builder bound to this client, so connections built from it share
       * this client's ConnectionManager and handlers.
       */
      @Override
      public ConnectionComponentApi.Builder connectionComponentBuilder() {
         return new Builder();
      }

      /**
       * The handler accessors return the cached instances, which are the same objects the
       * ConnectionManager received.
       */
      @Override
      public IncomingQosHandler incomingQosHandler() {
         return (IncomingQosHandler)this.incomingQosProvider.get();
      }

      @Override
      public OutgoingQosHandler outgoingQosHandler() {
         return (OutgoingQosHandler)this.outgoingQosProvider.get();
      }

      @Override
      public SubscriptionHandler subscriptionHandler() {
         return (SubscriptionHandler)this.subscriptionProvider.get();
      }

      /**
       * Connection scope, built once per connect attempt. It mixes its own bindings with client
       * and application singletons reached through the outer instances.
       */
      public final class ConnectionComponent implements ConnectionComponentApi {
         public final Factory connectOptions;
         public final Factory connAckFlow;
         public final Provider<MessageReceiver> messageReceiverProvider;
         public final Provider<KeepAliveSender> keepAliveSenderProvider;
         public final Provider<PingTimer> pingTimerProvider;
         public final Provider<ReconnectPolicy> reconnectPolicyProvider;
         public final Provider<PacketRouter> packetRouterProvider;
         public final Provider<Heartbeat> heartbeatProvider;
         public final Provider<MessageStore> messageStoreProvider;
         public final Provider<Publisher> publisherProvider;
         public final Provider<Subscriber> subscriberProvider;
         public final Provider<BootstrapDependency> bootstrapDependencyProvider;

         /**
          * Providers are assigned in dependency order: messageReceiver before keepAliveSender,
          * pingTimer before reconnectPolicy before packetRouter, messageStore before publisher,
          * and all of these before bootstrapDependency.
          */
         public ConnectionComponent(ConnectOptions connectOptions, ConnAckFlow connAckFlow) {
            this.connectOptions = InstanceFactory.create(connectOptions);
            this.connAckFlow = InstanceFactory.create(connAckFlow);
            // The message receiver combines the client config with the application-wide apiClient
            // and networkModule.
            this.messageReceiverProvider = DoubleCheck.provider((Provider)MessageReceiverFactory.create(ClientComponent.this.clientConfigProvider, ApplicationComponent.this.apiClient, ApplicationComponent.this.networkModule));
            this.keepAliveSenderProvider = DoubleCheck.provider((Provider)KeepAliveSenderFactory.create(this.messageReceiverProvider));
            this.pingTimerProvider = DoubleCheck.provider((Provider)PingTimerFactory.create(ClientComponent.this.clientConfigProvider, ApplicationComponent.this.apiService, ApplicationComponent.this.networkClient));
            this.reconnectPolicyProvider = DoubleCheck.provider((Provider)ReconnectPolicyFactory.create(this.pingTimerProvider, ClientComponent.this.clientConfigProvider, this.connectOptions));
            // packetRouter takes the client's connectionProvider, so every connection of one
            // client routes through the same ConnectionManager.
            this.packetRouterProvider = DoubleCheck.provider((Provider)PacketRouterFactory.create(this.connectOptions, this.connAckFlow, ClientComponent.this.clientConfigProvider, ClientComponent.this.connectionProvider, this.reconnectPolicyProvider));
            this.heartbeatProvider = DoubleCheck.provider((Provider)HeartbeatFactory.create(ClientComponent.this.clientConfigProvider, ClientComponent.this.connectionProvider));
            this.messageStoreProvider = DoubleCheck.provider((Provider)MessageStoreFactory.create(ClientComponent.this.clientConfigProvider, this.connectOptions));
            this.publisherProvider = DoubleCheck.provider((Provider)PublisherFactory.create(this.connectOptions, this.messageStoreProvider, ApplicationComponent.this.notifier));
            this.subscriberProvider = DoubleCheck.provider((Provider)SubscriberFactory.create(ApplicationComponent.this.pushTokenStore));
            // bootstrapDependency gathers eight providers, so resolving it builds the whole
            // connection graph below it on first use.
            this.bootstrapDependencyProvider = DoubleCheck.provider((Provider)BootstrapDependencyFactory.create(ClientComponent.this.clientConfigProvider, this.connectOptions, this.connAckFlow, this.keepAliveSenderProvider, this.packetRouterProvider, this.heartbeatProvider, this.publisherProvider, this.subscriberProvider));
         }

         @Override
         public Bootstrapper bootstrap() {
            // The BootstrapDependency is cached and identical on every call. The Bootstrapper is
            // whatever BootstrapProvider.provideBootstrap returns and is not cached here.
            return BootstrapProvider.provideBootstrap((BootstrapDependency)this.bootstrapDependencyProvider.get());
         }
      }

      /**
       * Both connect and connAckFlow must be called, in either order, before build(). A null
       * argument to either setter throws NullPointerException at once.
       */
      public final class Builder implements ConnectionComponentApi.Builder {
         public ConnectOptions connectOptions;
         public ConnAckFlow connAckFlow;

         @Override
         public Builder connAckFlow(ConnAckFlow connAckFlow) {
            this.connAckFlow = (ConnAckFlow)Preconditions.checkNotNull(connAckFlow);
            return this;
         }

         @Override
         public ConnectionComponentApi build() {
            // If either value was never set, checkBuilderRequirement throws IllegalStateException,
            // naming the missing class.
            Preconditions.checkBuilderRequirement(this.connectOptions, ConnectOptions.class);
            Preconditions.checkBuilderRequirement(this.connAckFlow, ConnAckFlow.class);
            // ClientComponent.this.new binds the new connection to the client that handed out this
            // builder.
            return ClientComponent.this.new ConnectionComponent(this.connectOptions, this.connAckFlow);
         }

         @Override
         public Builder connect(ConnectOptions connectOptions) {
            this.connectOptions = (ConnectOptions)Preconditions.checkNotNull(connectOptions);
            return this;
         }
      }
   }

   /**
    * Collects the single required ClientConfig. Setting it again replaces the earlier value.
    */
   public final class ClientComponentBuilder implements ClientComponentApi.Builder {
      public ClientConfig clientConfig;

      @Override
      public ClientComponentBuilder clientConfig(ClientConfig clientConfig) {
         this.clientConfig = (ClientConfig)Preconditions.checkNotNull(clientConfig);
         return this;
      }

      @Override
      public ClientComponentApi build() {
         // Building without a config throws IllegalStateException.
         Preconditions.checkBuilderRequirement(this.clientConfig, ClientConfig.class);
         // ApplicationComponent.this.new makes the client share this application component's
         // providers.
         return ApplicationComponent.this.new ClientComponent(this.clientConfig);
      }
   }
}
